/*
 * Callback that BaseBean.handleAdFlag invokes with a response whose adFlag is 1.
 */
package com.garritia.gartelin.upload.net;

import com.garritia.gartelin.upload.BaseResultBody;

public interface ResultFilterInterceptor {
    <T extends BaseResultBody> void onIntercept(BaseBean<T> result);
}
