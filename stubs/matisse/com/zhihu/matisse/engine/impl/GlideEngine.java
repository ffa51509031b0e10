// Stand-in for Matisse's GlideEngine (com.zhihu.matisse), which is not served. It loaded the
// thumbnails of Matisse's own gallery screen; the system picker used here draws its own, so this
// engine has nothing to do.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
