// Stand-in for com.aress.permission.handler.PermissionHandlerConstants (private permission-handler library, not served).
// The app implements it but reads none of its constants, so none are declared here.
package com.aress.permission.handler;

public interface PermissionHandlerConstants {
}
