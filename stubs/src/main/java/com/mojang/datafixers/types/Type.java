// Stand-in for DataFixerUpper's Type (not the real library): only ever passed as null.
package com.mojang.datafixers.types;

/**
 * Empty here; the library's Type declares many members.
 */
public abstract class Type<A> {
}
