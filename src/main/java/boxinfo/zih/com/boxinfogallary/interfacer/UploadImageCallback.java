/*
 * Declares a single callback that a caller invokes to start an image upload.
 */
package boxinfo.zih.com.boxinfogallary.interfacer;

public interface UploadImageCallback{
    void uploadImg();
}
