/*
 * Wraps one typed list, stored and returned by reference without any copying.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

public class GenericBean<T> {

    public void setList(List<T> list){newList=list;}//设置数据列表
    public List<T> getList(){return newList;}      //返回数据列表

    private int flag;
    private List<T> newList;
}
