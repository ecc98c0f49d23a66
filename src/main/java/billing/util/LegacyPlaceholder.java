/*
 * Empty class marked deprecated; it declares no fields or methods.
 */
package billing.util;

@Deprecated
public class LegacyPlaceholder {}
