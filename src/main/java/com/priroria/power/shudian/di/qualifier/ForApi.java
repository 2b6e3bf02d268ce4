package com.priroria.power.shudian.di.qualifier;

import javax.inject.Qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier that marks one binding apart from others of the same type.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApi {

}
