package io.github.sydelor.richeditor;

import android.net.Uri;

/**
 * Contract for rich editor views; HTML goes in through setHtmlContent and comes back out through
 * getHtmlContent.
 */
public interface IRichEditor {
	/**
	 * Levels passed to insertHeading; only levels 1 to 3 are defined here.
	 */
	public final static int HEADING_1 = 1;
	public final static int HEADING_2 = 2;
	public final static int HEADING_3 = 3;
	/**
	 * 设置编辑器内容
	 * 
	 * @param htmlText
	 * @param baseUrl
	 */
	public void setHtmlContent(String htmlText, String baseUrl);

	/**
	 * 清空内容
	 */
	public void clearContent();

	/**
	 * 获取编辑的内容
	 */
	public String getHtmlContent();

	/**
	 * 插入段落标签
	 */
	public void insertParagraph();

	/**
	 * 切换选中文本加粗
	 */
	public void toggleBoldSelectText();

	/**
	 * 插入图片
	 * 
	 * @param cover 封面,
	 * @param picUri 图片地址,
	 * @param width,
	 *            宽度（需要预先计算）,
	 * @param height,
	 *            高度（需要预先计算）,
	 * @param styles
	 *            styles values
	 */
	public void insertImage(final Uri cover, final Uri picUri,
			final int width, final int height, String styles);
	
	public void insertHyperlink(String id, String txt);
	/**
	 * 设置标题
	 * @param heading
	 */
	public void insertHeading(int heading);
}
