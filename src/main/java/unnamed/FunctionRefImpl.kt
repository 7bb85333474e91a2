/*
 * Builds function references and passes name, signature and flags to FunctionRefBase, with either
 * no bound receiver or a given one.
 */
package unnamed

import kotlin.jvm.internal.CallableReference

open class FunctionRefImpl : FunctionRefBase {
    /**
     * The owner must be a ClassBackedOwner or the cast throws; flags become 0 for a ClassRef,
     * otherwise 1.
     */
    constructor(i: Int, owner: DeclarationOwner, name: String, signature: String) : super(
        i,
        CallableReference.NO_RECEIVER,
        (owner as ClassBackedOwner).ownerClass(),
        name,
        signature,
        if (owner is ClassRef) 0 else 1
    )

    constructor(i: Int, jClass: Class<*>, name: String, signature: String, flags: Int) : super(
        i,
        CallableReference.NO_RECEIVER,
        jClass,
        name,
        signature,
        flags
    )

    constructor(
        i: Int,
        receiver: Any?,
        jClass: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(i, receiver, jClass, name, signature, flags)
}
