/*
 * Describes a type by classifier, nullability and type-argument projections.
 */
package app.callable

import kotlin.reflect.KTypeProjection

interface TypeInfo {
    fun getClassifier(): Classifier?

    fun isMarkedNullable(): Boolean

    fun getArguments(): List<KTypeProjection>
}
