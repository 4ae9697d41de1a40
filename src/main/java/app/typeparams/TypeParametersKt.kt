package app.typeparams

import app.descriptors.DescriptorUtils
import app.diagnostics.ErrorReporter
import app.errors.ErrorUtils
import app.home.response.TypeReference
import app.types.SimpleType

// Builds the chain of type references for a classifier and its outer classes, taking arguments from firstIndex on
public fun createOuterTypeChain(
    superType: SimpleType,
    classifier: ClassifierDescriptor2?,
    firstIndex: Int
): TypeReference? {
    // A missing or error classifier ends the chain with null.
    if (classifier == null || ErrorUtils.isError(classifier)) return null

    // lastIndex is exclusive. For example, firstIndex 0 with two declared parameters takes
    // arguments 0 and 1, and the outer class starts at 2.
    val lastIndex = firstIndex + classifier.declaredTypeParameters.size

    // An inner class takes only its own arguments and passes the rest to its containing class.
    if (classifier.isInner) {
        // subList throws if superType has fewer than lastIndex arguments.
        val arguments = superType.arguments.subList(firstIndex, lastIndex)
        return TypeReference(
            classifier,
            arguments,
            createOuterTypeChain(superType, classifier.containingDeclaration as? ClassifierDescriptor2, lastIndex)
        )
    } else {
        // A count mismatch is only reported. The reference is still built from whatever arguments
        // remain.
        if (lastIndex != superType.arguments.size) {
            ErrorReporter.report(classifier)
        }
        val arguments = superType.arguments.subList(firstIndex, superType.arguments.size)
        return TypeReference(classifier, arguments, null)
    }
}

// Collects the declared type parameters plus those captured from the containing class and callables
public fun ClassifierDescriptor2.getAllTypeParameters(): List<TypeParameterDescriptor> {
    val currentTypeParameters = declaredTypeParameters

    if (!isInner && containingDeclaration !is CallableDescriptor) return currentTypeParameters //currentTypeParameters已经是全部的类型参数了

    // This walks enclosing callables up to the first non-callable parent, skipping constructors.
    val outerCallables = DescriptorUtils.getParents(this).takeWhile { it is CallableDescriptor }.filter { it !is ConstructorDescriptor }.flatMap { (it as CallableDescriptor).typeParameters.asSequence() }.toList()

    val containingClassOrObject = DescriptorUtils.getParents(this).firstOrNull { it is ClassDescriptor } as ClassDescriptor?

    val outerClasses = containingClassOrObject?.typeConstructor?.parameters ?: emptyList()

    if (outerCallables.isEmpty() && outerClasses.isEmpty()) return declaredTypeParameters
    // The order is this classifier's own parameters, which are left unwrapped, then outer class
    // parameters, then callable parameters.
    val callablesAndClasses = outerClasses + outerCallables
    return currentTypeParameters + callablesAndClasses.map { OuterTypeParameter(it, this, currentTypeParameters.size) }
}
