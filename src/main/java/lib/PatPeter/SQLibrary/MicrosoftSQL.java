/*
 * Declares an empty public class in this package with no members.
 */
package lib.PatPeter.SQLibrary;

public class MicrosoftSQL {
}
