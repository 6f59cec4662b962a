/*
 * Empty base type that response bodies such as BaseResultBody extend.
 */
package com.garritia.gartelin.upload;

public class BaseResponseBody {
}
