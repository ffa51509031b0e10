package boxinfo.zih.com.boxinfogallary.bean;

/**
 * 园区详情的一项: a picture, a title and its description.
 */
public class ParkDetailBean {

    public int resId;
    public String title;
    public String content;

    public ParkDetailBean(int resId, String title, String content) {
        this.resId = resId;
        this.title = title;
        this.content = content;
    }
}
