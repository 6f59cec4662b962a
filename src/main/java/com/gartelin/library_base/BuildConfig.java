package com.gartelin.library_base;

public final class BuildConfig {
}
