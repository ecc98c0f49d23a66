/*
 * One named boolean flag, which GateKeeperCache stores keyed by its name.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
