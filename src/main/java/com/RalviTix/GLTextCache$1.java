/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.RalviTix;

class GLTextCache$1 {
}
