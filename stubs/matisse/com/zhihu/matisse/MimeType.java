// Stand-in for Matisse's MimeType (com.zhihu.matisse), which is not served: the image types the
// picker may return. The app chooses all of them, so the picker asks for image/*.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> allOf() {
        return EnumSet.allOf(MimeType.class);
    }
}
