/*
 * Holds the app's custom permission name as a string constant in the nested class permission.
 */
package boxinfo.zih.com.boxinfogallary;

/**
 * 自定义权限，防止被其他应用程序注册 接收极光 action消息
 */
public final class Manifest
{

    public static final class permission
    {
        public static final String JPUSH_MESSAGE = "boxinfo.zih.com.boxinfogallary.permission.JPUSH_MESSAGE";
    }
}
