/*
 * Gives each bindable variable name a fixed int id, counting up from 1 in ASCII name order after
 * _all at 0, so capitalised selectType sorts before selectedAlbum; binding code passes these ids
 * rather than names when setting or notifying a variable.
 */
package com.gartelin.library_base;

/**
 * A convenience class to access {@link ViewDataBinding} Bindable variables.
 */
public class BR {
	/**
	 * Id 0 is reserved: notifying a change with it refreshes every binding at once instead of one
	 * variable.
	 */
	public static final int _all = 0;
	public static final int album = 1;
	public static final int article = 2;
	public static final int background = 3;
	public static final int buttonBackground = 4;
	public static final int buttonDrawableOnly = 5;
	public static final int buttonGravity = 6;
	public static final int buttonText = 7;
	public static final int buttonTextColor = 8;
	public static final int duration = 9;
	public static final int imageCountFormat = 10;
	public static final int isAlbumOpened = 11;
	public static final int isOpened = 12;
	public static final int isSelected = 13;
	public static final int items = 14;
	public static final int media = 15;
	public static final int mediaCountText = 16;
	public static final int selectType = 17;
	public static final int selectedAlbum = 18;
	public static final int selectedNumber = 19;
	public static final int showButton = 20;
	public static final int showDuration = 21;
	public static final int showZoom = 22;
	public static final int text = 23;
	public static final int textColor = 24;
	public static final int uri = 25;
	/**
	 * The ids run without gaps from 0 here, giving 27 entries in all.
	 */
	public static final int viewModel = 26;
}
