// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse), which is not served: collects the
// picker options and starts the system picker for images. Only the selection limit reaches the
// system picker (the app always chooses all image types, which is image/*); numbering, orientation,
// thumbnail scale and the image engine are options of Matisse's own screen.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;

public final class SelectionCreator {

    private final Matisse mMatisse;
    private int mMaxSelectable = 1;

    SelectionCreator(Matisse matisse) {
        mMatisse = matisse;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mMaxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        mMatisse.startForResult(intent, requestCode);
    }
}
