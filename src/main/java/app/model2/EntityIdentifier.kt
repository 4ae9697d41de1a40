/*
 * Pairs an entity id with its entity module id, both strings, and prints them under an Entity
 * label.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class EntityIdentifier(@SerializedName("entityId") val entityId: String,
                            @SerializedName("entityModuleId") val entityModuleId: String) {
    override fun toString(): String = "Entity(entityId=$entityId, entityModuleId=$entityModuleId)"
}
