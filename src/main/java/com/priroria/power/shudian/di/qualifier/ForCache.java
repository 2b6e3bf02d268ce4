package com.priroria.power.shudian.di.qualifier;

import javax.inject.Qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier, a separate key from ForApi; both can bind the same type.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForCache {

}
