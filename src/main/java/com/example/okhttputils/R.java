package com.example.okhttputils;

public final class R {
	public static final class style {
		public static final int AppBaseTheme = 2131361804;

		public static final int AppTheme = 2131361961;
	}

	public static final class drawable {
		public static final int ic_launcher = 2130837651;
	}

	public static final class layout {
		public static final int activity_main = 2130968641;
	}

	public static final class id {
		public static final int action_settings = 2131624978;
	}

	public static final class menu {
		public static final int main = 2131689479;
	}

	public static final class string {
		public static final int action_settings = 2131230773;
		public static final int app_name = 2131230775;
		public static final int hello_world = 2131230808;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131296280;
		public static final int activity_vertical_margin = 2131296345;
	}
}
