// Stand-in for EasyFloat (not served here): hears whether the overlay permission was granted.
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
