package androidx.test.ext.junit;

public final class R {
	public static final class id {
		public static int view_tree_lifecycle_owner = 2131231635;
	}

	public static final class style {
		public static int WhiteBackgroundDialogTheme = 2131755796;
		public static int WhiteBackgroundTheme = 2131755797;
	}
}
