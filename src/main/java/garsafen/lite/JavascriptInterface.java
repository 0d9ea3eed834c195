/*
 * Empty annotation type with no members and default class retention.
 */
package garsafen.lite;

public @interface JavascriptInterface {
}
