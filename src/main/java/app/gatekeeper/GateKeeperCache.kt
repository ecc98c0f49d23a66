/*
 * Holds gate flags for each app id in nested concurrent maps. A put replaces an app's whole set,
 * and a read returns the current values as a list, or null for an app that was never put.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {
    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return gateKeepersByApp[appId]
            ?.entries
            ?.map { it.value }
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // associateBy keeps the last entry for a duplicate name, so [("a",true),("a",false)]
        // stores only a=false.
        gateKeepersByApp[appId] = ConcurrentHashMap(
            gateKeeperList.associateBy { it.name }
        )
    }
}
