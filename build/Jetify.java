/*
 * Builds one jetifier processor from the default config and runs it once over all the input and
 * output pairs given on the command line.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** Rewrites android.support references to androidx in the given libraries: in1 out1 in2 out2 ... */
public class Jetify {
    public static void main(String[] args) {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        Set<FileMapping> m = new LinkedHashSet<>();
        // Arguments are read two at a time, so an odd last argument with no output path is
        // skipped. The LinkedHashSet keeps the pairs in command-line order.
        for (int i = 0; i + 1 < args.length; i += 2) m.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        p.transform2(m, true, false);
    }
}
