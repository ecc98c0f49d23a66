/*
 * Joins the vararg call contract with ResultFunction for the same result type.
 */
package app.callable

import base.ResultFunction

interface VarargFunction<R> : VarargCallable<R>, ResultFunction<R>
