/*
 * Declares an empty final class with no fields or methods.
 */
package com.jaltaren.yuejimeizhuang;

public final class PlaceholderClass {
}
