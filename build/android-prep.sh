#!/usr/bin/env bash
# Android steps that Maven has no plugin for: jetifies the libraries that still name android.support,
# unpacks the AARs onto the class path and makes R and the resource apk with Debian's aapt.
# Called by maven-antrun in generate-sources with BASEDIR, BUILD_DIR, APP_PACKAGES and JETIFIER_CP.
set -euo pipefail
B="$BUILD_DIR"
cd "$BASEDIR"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$B/aar" "$B/jetified" "$B/processors/jetified" "$B/generated-sources/r"
mkdir -p "$B/aar" "$B/jetified" "$B/processors/jetified" "$B/classes" "$B/test-classes" "$B/generated-sources/r"

extract() { # zip dir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# 1. Jetifier over every library that is not androidx itself, and over the annotation processors.
args=()
for f in "$B"/aar-files/main/*.aar "$B"/aar-files/test/*.aar; do
  [ -e "$f" ] || continue
  case "$(basename "$f")" in androidx.*) continue ;; esac
  args+=("$f" "$B/jetified/$(basename "$f")")
done
for f in "$B"/processors/*.jar; do
  [ -e "$f" ] && args+=("$f" "$B/processors/jetified/$(basename "$f")")
done
[ ${#args[@]} -gt 0 ] && java -cp "$JETIFIER_CP" build/Jetify.java "${args[@]}"

# 2. Unpack each AAR; its classes go onto the main (or test) class path.
declare -A seen
for scope in main test; do
  out="$B/classes"; [ "$scope" = test ] && out="$B/test-classes"
  for f in "$B"/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    [ -n "${seen[$name]:-}" ] && continue
    seen[$name]=1
    src="$f"; [ -e "$B/jetified/$(basename "$f")" ] && src="$B/jetified/$(basename "$f")"
    d="$B/aar/$name"; mkdir -p "$d"; extract "$src" "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$jar" ] && extract "$jar" "$out"
    done
    rm -rf "$out/META-INF/versions"
    if [ -d "$d/res" ]; then
      # aapt v1 knows neither aapt2's <id name=".."/> nor the API-31 attr android:lStar.
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
    fi
  done
done

# 3. R for the app's packages and the resource apk that Robolectric reads.
res_args=(-S src/main/res)
for d in "$B"/aar/*/res; do [ -d "$d" ] && res_args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets -I "$FRAMEWORK" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_" --output-text-symbols "$B" \
  --extra-packages "$APP_PACKAGES"

# 4. Each library's own R: the symbols of its R.txt with the ids aapt gave them.
for d in "$B"/aar/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] || continue
  dir="$B/generated-sources/r/${pkg//.//}"
  [ -e "$dir/R.java" ] && continue
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; kind[key] = $1; next }
    { key = $2 " " $3; if (!(key in val) || done[key]++) next; types[$2] = types[$2] "    public static " kind[key] " " $3 " = " val[key] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in types) printf "  public static final class %s {\n%s  }\n", t, types[t]
      print "}"
    }' "$B/R.txt" "$d/R.txt" > "$dir/R.java"
done

# 5. Where Robolectric finds the manifest and the resource apk.
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.evrivik.cet4
PROPS
