/*
 * Reads the same two untyped fields in two ways. resolveClass casts primary to ClassResolver and
 * secondary to ResolverCache.Empty. onResult casts them to MessengerBridge and Bundle. So the
 * constructor used decides which method can run without a ClassCastException. The resolver
 * constructor fits only resolveClass.
 */
package app.messaging

import android.os.Bundle
import app.cache.ResolverCache
import app.executors.ViewFinder
import app.javaclasses.ClassRequest
import app.javaclasses.SectionFooter
import app.lookup.LookupOrigin
import app.resolve.ClassResolver
import app.rpc.MessengerBridge
import app.tasks.CommandData
import app.tasks.TaskCallback
import app.typeparams.ClassDescriptor

class TaskResultHandler : TaskCallback {

    val primary: Any?
    val secondary: Any?

    constructor(resolver: ClassResolver) {
        val cache = ResolverCache.EMPTY
        primary = resolver
        secondary = cache
    }

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    fun resolveClass(r: ClassRequest): ClassDescriptor? {
        val pc = r.fqName
        if (pc != null) {
            if (r.getOriginKind() == SectionFooter.SOURCE) {
                // This cast throws unless secondary is ResolverCache.Empty. A named request from
                // SOURCE then resolves to null.
                secondary as ResolverCache.Empty
                return null
            }
        }

        // A nested class is found by resolving its outer class recursively first. If any outer
        // level fails, the result is null.
        val outerClass = r.getOuterClass()
        if (outerClass != null) {
            val outerClassDescriptor = resolveClass(outerClass)
            val c = outerClassDescriptor?.getInnerClassesScope()
            return c?.getClassifier(
                r.name, // name
                LookupOrigin.FROM_JAVA_LOADER
            ) as? ClassDescriptor
        }

        if (pc == null) return null

        val classResolver = primary as ClassResolver
        val pkgName = pc.parent()
        // Only the first package found for the parent name is searched.
        val pkg = classResolver.findPackages(pkgName).firstOrNull()
        if (pkg == null) return null

        val pkgScope = pkg.components.scope // scope
        return pkgScope.findClassifier(
            r.name, // name
            r // location
        )
    }

    final override fun onResult(task: CommandData): Any {
        var result = task
        val h = primary as MessengerBridge
        // Both casts run before the success check, so fields of the wrong type throw even for
        // failed tasks.
        val j = secondary as Bundle

        // The task is swapped for the chained request only when it succeeded and its bundle has
        // the "google.messenger" key. Otherwise it is returned unchanged.
        if (result.isSuccessful()) {
            val bundle = result.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = h.sendRequest(j).continueWith(Runnable::run, ViewFinder.DEFAULT)
            }
        }
        return result
    }
}
