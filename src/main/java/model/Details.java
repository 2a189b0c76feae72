/*
 * Empty model class with no fields or methods.
 */
package model;

public class Details {
}
