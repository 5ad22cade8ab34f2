/*
 * An untyped Hashtable with no members of its own; ClientSession keeps one as its params.
 */
package net.velnonor.session;

import java.util.Hashtable;

/**
 * Hashtable is Serializable, and this subclass declares no serialVersionUID.
 */
@SuppressWarnings("serial")
public final class ParamTable extends Hashtable {

}
