/*
 * Declares an empty public class whose only content is the @BindingBuildInfo annotation.
 */
package com.garritia.gartelin;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
@SuppressWarnings("unused")
public class DataBindingTriggerClass { }
