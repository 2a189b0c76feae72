/*
 * Empty options class: FileEncoder.encode takes an instance, but it carries no settings.
 */
package encode;

public class EncodeOptions {
}
