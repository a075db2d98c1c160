/*
 * Empty marker interface: it declares no methods, so implementing it adds only the type.
 */
package com.evrivik.lib_common_business.dialogs;

public interface CommonDialogMarker {
}
