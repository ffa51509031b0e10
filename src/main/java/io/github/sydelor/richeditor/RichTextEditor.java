package io.github.sydelor.richeditor;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rich text editor: a vertical list of blocks, each either an EditText holding text or a
 * {@link RichImageLayout} holding one picture. A picture is written to the HTML as
 * &lt;img src="picUri"&gt;; its cover is shown through the {@link IImageLoader}.
 */
public class RichTextEditor extends LinearLayout implements IRichEditor {
	private static final Pattern IMG_PATTERN = Pattern.compile(
			"<img[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

	/**
	 * picUris of the pictures taken out of the editor (deleted by the user, or dropped by
	 * clearContent); the owner uses it to leave those files out of the upload
	 * and clears it.
	 */
	public List<Uri> uploadUri = new ArrayList<>();

	private IImageLoader imageLoader;
	/** The text block that last had the focus; text and pictures are inserted at its cursor. */
	private EditText lastFocusEdit;

	public RichTextEditor(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		lastFocusEdit = addEditText(0, "");
		lastFocusEdit.setHint("请输入内容");
	}

	public void setImageLoader(IImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}

	@Override
	public void setHtmlContent(String htmlText, String baseUrl) {
		removeAllViews();
		Matcher matcher = IMG_PATTERN.matcher(htmlText);
		int textStart = 0;
		while (matcher.find()) {
			addEditText(getChildCount(), Html.fromHtml(htmlText.substring(textStart, matcher.start())));
			String src = unescape(matcher.group(1));
			// A stored picture's src is relative to baseUrl (see URLImageParser); the unescaped src is
			// kept as the picture's uri so getHtmlContent writes it back unchanged.
			Uri cover = Uri.parse(src.startsWith("http") ? src : baseUrl + src);
			addImage(getChildCount(), cover, Uri.parse(src), 0, 0);
			textStart = matcher.end();
		}
		lastFocusEdit = addEditText(getChildCount(), Html.fromHtml(htmlText.substring(textStart)));
	}

	@Override
	public void clearContent() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof RichImageLayout) {
				uploadUri.add((Uri) child.getTag());
			}
		}
		removeAllViews();
		lastFocusEdit = addEditText(0, "");
		lastFocusEdit.setHint("请输入内容");
	}

	@Override
	public String getHtmlContent() {
		StringBuilder html = new StringBuilder();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof RichImageLayout) {
				html.append("<img src=\"").append(escape(child.getTag().toString())).append("\"/>");
			} else if (child instanceof EditText) {
				html.append(toHtml(((EditText) child).getText()));
			}
		}
		return html.toString();
	}

	@Override
	public void insertParagraph() {
		int cursor = lastFocusEdit.getSelectionStart();
		lastFocusEdit.getText().insert(Math.max(cursor, 0), "\n");
	}

	@Override
	public void toggleBoldSelectText() {
		Editable text = lastFocusEdit.getText();
		int start = lastFocusEdit.getSelectionStart();
		int end = lastFocusEdit.getSelectionEnd();
		if (start < 0 || start == end) {
			return;
		}
		boolean removed = false;
		for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
			if (span.getStyle() == Typeface.BOLD) {
				text.removeSpan(span);
				removed = true;
			}
		}
		if (!removed) {
			text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	/**
	 * Inserts the picture at the cursor of the text block being edited, or appends it at the end
	 * when no text block has the focus; a text block follows every picture. width and height are
	 * the picture's size, used to keep its shape on screen. The callers pass the picture base url
	 * as styles; nothing is written for it.
	 */
	@Override
	public void insertImage(Uri cover, Uri picUri, int width, int height, String styles) {
		int cursor;
		if (lastFocusEdit.hasFocus() && lastFocusEdit.getSelectionStart() >= 0) {
			cursor = lastFocusEdit.getSelectionStart();
		} else {
			// The last block is always a text block.
			lastFocusEdit = (EditText) getChildAt(getChildCount() - 1);
			cursor = lastFocusEdit.getText().length();
		}
		int index = indexOfChild(lastFocusEdit);
		Editable text = lastFocusEdit.getText();
		// The text after the cursor moves to a new block below the picture.
		CharSequence after = text.subSequence(cursor, text.length());
		text.delete(cursor, text.length());
		addImage(index + 1, cover, picUri, width, height);
		EditText next = addEditText(index + 2, after);
		next.requestFocus();
		next.setSelection(0);
		lastFocusEdit = next;
	}

	@Override
	public void insertHyperlink(String id, String txt) {
		Editable text = lastFocusEdit.getText();
		int cursor = lastFocusEdit.getSelectionStart();
		if (cursor < 0) {
			cursor = text.length();
		}
		text.insert(cursor, txt);
		text.setSpan(new URLSpan(id), cursor, cursor + txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Makes the line holding the cursor a heading of the given level.
	 */
	@Override
	public void insertHeading(int heading) {
		Editable text = lastFocusEdit.getText();
		int cursor = Math.max(lastFocusEdit.getSelectionStart(), 0);
		int lineStart = cursor;
		while (lineStart > 0 && text.charAt(lineStart - 1) != '\n') {
			lineStart--;
		}
		int lineEnd = cursor;
		while (lineEnd < text.length() && text.charAt(lineEnd) != '\n') {
			lineEnd++;
		}
		for (HeadingSpan span : text.getSpans(lineStart, lineEnd, HeadingSpan.class)) {
			text.removeSpan(span);
		}
		text.setSpan(new HeadingSpan(heading), lineStart, lineEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
	}

	private EditText addEditText(int index, CharSequence content) {
		final EditText editText = new EditText(getContext());
		editText.setBackgroundColor(0);
		editText.setGravity(Gravity.TOP | Gravity.LEFT);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		editText.setText(content);
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					lastFocusEdit = editText;
				}
			}
		});
		addView(editText, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return editText;
	}

	private void addImage(int index, Uri cover, Uri picUri, int width, int height) {
		final RichImageLayout imageLayout = new RichImageLayout(getContext());
		imageLayout.setTag(picUri);
		ImageView imageView = new ImageView(getContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		int viewWidth = getWidth() > 0 ? getWidth() - getPaddingLeft() - getPaddingRight()
				: getResources().getDisplayMetrics().widthPixels;
		int viewHeight = width > 0 && height > 0 ? viewWidth * height / width
				: (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
		imageLayout.addView(imageView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, viewHeight));
		TextView delete = new TextView(getContext());
		delete.setText("×");
		delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		delete.setPadding(16, 0, 16, 0);
		RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removeImage(imageLayout);
			}
		});
		imageLayout.addView(delete, deleteParams);
		addView(imageLayout, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		imageLoader.loadIntoImageView(imageView, cover);
	}

	/**
	 * Takes a picture out; the text blocks around it become one block again.
	 */
	private void removeImage(RichImageLayout imageLayout) {
		int index = indexOfChild(imageLayout);
		uploadUri.add((Uri) imageLayout.getTag());
		removeView(imageLayout);
		View before = index > 0 ? getChildAt(index - 1) : null;
		View after = getChildAt(index);
		if (before instanceof EditText && after instanceof EditText) {
			EditText first = (EditText) before;
			int joint = first.getText().length();
			first.getText().append(((EditText) after).getText());
			removeView(after);
			first.requestFocus();
			first.setSelection(joint);
			lastFocusEdit = first;
		}
	}

	/**
	 * Text to HTML: &lt;b&gt; for bold, &lt;a&gt; for links, &lt;hN&gt; for headings,
	 * &lt;br&gt; for line breaks; other characters escaped.
	 */
	private static String toHtml(Spanned text) {
		StringBuilder html = new StringBuilder();
		int next;
		for (int i = 0; i < text.length(); i = next) {
			next = text.nextSpanTransition(i, text.length(), Object.class);
			HeadingSpan[] headings = text.getSpans(i, next, HeadingSpan.class);
			URLSpan[] links = text.getSpans(i, next, URLSpan.class);
			boolean bold = false;
			for (StyleSpan span : text.getSpans(i, next, StyleSpan.class)) {
				bold |= (span.getStyle() & Typeface.BOLD) != 0;
			}
			String segment = escape(text.subSequence(i, next).toString());
			if (headings.length > 0) {
				// A heading is a line of its own; its line break is the heading's end tag.
				segment = "<h" + headings[0].level + ">" + segment.replace("\n", "") + "</h" + headings[0].level + ">";
			} else {
				segment = segment.replace("\n", "<br>");
			}
			if (bold) {
				segment = "<b>" + segment + "</b>";
			}
			if (links.length > 0) {
				segment = "<a href=\"" + escape(links[0].getURL()) + "\">" + segment + "</a>";
			}
			html.append(segment);
		}
		return html.toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String unescape(String text) {
		return text.replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&");
	}

	/** Marks a heading line and shows it larger. */
	private static class HeadingSpan extends RelativeSizeSpan {
		final int level;

		HeadingSpan(int level) {
			super(level == HEADING_1 ? 1.5f : level == HEADING_2 ? 1.3f : 1.15f);
			this.level = level;
		}
	}
}
