/*
 * Runs, as a zero-argument function object, the branch picked by an integer case index, and casts
 * its two untyped slots to whatever types that branch needs. The result is the branch's value, or
 * Unit for the callback branches. Some branches hand click handling to separate callback classes.
 * Others load annotations from protobuf descriptors, drive an HTTP/2 frame-reading loop, resolve a
 * reflected function by its JVM signature, build type projections or annotation strings, or build
 * built-in class, type and type-alias-constructor models. The caller must pair each index with
 * operand and argument of exactly the cast types, or a ClassCastException is thrown.
 */
package app.ui.list

import annotated.AnnotatedModel
import annotationformat.EntryFormatter
import app.measurement.ServiceContainer
import app.measurement.TypeAliasModel
import builtins.BuiltInClassFactory
import builtins.BuiltInsCustomizer
import builtins.FactoryMemberScope
import builtins.JvmBuiltIns
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.teltalor.domain.model.MyAssociate
import com.lordazo.features.settings.domain.model.Faq
import declarations.AliasConstructorModel
import declarations.ClassConstructorModel
import declarations.ClassModel
import declarations.FunctionModelImpl
import declarations.SourceDeclaration
import declarations.TypeAliasBase
import declarations.TypeParameterModel
import deserialization.LoadComponents
import deserialization.MemberLoader
import descriptors.ConstructorModel
import descriptors.DeclarationKind
import descriptors.DeclarationModel
import descriptors.FunctionModel
import descriptors.InheritanceModality
import descriptors.ModuleLookup
import http2.Connection
import http2.FrameReader
import http2.StreamErrorCode
import iohelpers.IoUtils
import java.io.IOException
import java.util.Collections
import javaclasses.JavaClassModel
import javaresolve.ResolverComponents
import javaresolve.TypeParameterResolverModel
import jvmnames.JvmDescriptors
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import lambdas.ResolverLambda
import lists.SmallList
import lookup.MissingClasses
import metadata.NameTable
import names.SymbolName
import proto.ClassProto
import proto.EntryProto
import reflection.ReflectedFunction
import reflection.ReflectedType
import reflection.ReflectedTypeLambda
import reflection.ReflectionInternalError
import reflection.ReflectionLambdas
import reflection.SignatureMapper
import refinement.RefinedConstructor
import refinement.TypeRefiner
import resolvecontext.ResolverContext
import resolveutil.DescriptorUtils
import scopes.LazyMemberScope
import settings.FaqAction
import storage.LockBasedStorage
import typelambdas.IndexedTypeLambda
import typemarkers.TypeMarker
import types.DeferredType
import types.ProjectionVariance
import types.ResolvedType
import types.TypeAttributesModel
import types.TypeFactory
import types.TypeSubstitutorModel
import types.UnwrappedType
import valueclasses.ValueClasses

/**
 * Runs one of several callbacks, chosen by [caseIndex], on [operand] and [argument].
 */
class ActionDispatcher(val caseIndex: Int, val operand: Any?, val argument: Any?) : () -> Any? {

    /** Same as the primary constructor, with operand and argument given in reverse order. */
    constructor(caseIndex: Int, argument: Any?, operand: Any?, swapped: Boolean) : this(caseIndex, operand, argument)

    override fun invoke(): Any? {
        // Any index not listed below, such as 0, a negative value or one above 28, falls through
        // to the final else branch.
        return when (caseIndex) {
            // Cases 1 to 3, 6 to 8 and 10 to 13 (the approval cards' clicks) stand in ApprovalCardActions,
            // case 4 (an FAQ category's click) in FaqCategoryClick, the last case in AssociateCheckToggle.
            1, 2, 3, 6, 7, 8, 10, 11, 12, 13 -> ApprovalCardActions(caseIndex, operand, argument).invoke()
            4 -> FaqCategoryClick(operand, argument).invoke()
            5 -> {
                (operand as FaqAction).invoke(argument as Faq)
                // Unit is returned explicitly, so this branch yields Unit whatever the FaqAction
                // returns.
                Unit
            }
            9 -> {
                val loader = operand as MemberLoader
                val proto = argument as ClassProto
                val context = loader.context
                (context.components as LoadComponents).annotationLoader.loadAnnotations(proto, context.nameResolver as NameTable)
            }
            14 -> {
                val connection = argument as Connection
                val reader = operand as FrameReader
                // These INTERNAL_ERROR defaults only reach close() when something other than an
                // IOException leaves the try block, because then neither assignment below runs and
                // errorException stays null.
                var connectionErrorCode = StreamErrorCode.INTERNAL_ERROR
                var streamErrorCode = StreamErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null
                // Reads frames until the stream ends, then closes the connection with the matching codes.
                try {
                    // The first call passes true and this dispatcher; a false result means the
                    // opening settings frame was missing, which is raised as an IOException so the
                    // catch below reports PROTOCOL_ERROR.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // The loop body is empty because nextFrame does all the work; the loop ends
                    // when it returns false.
                    while (reader.nextFrame(false, this)) {
                    }
                    // Reaching here means a clean end of input, so the connection closes with
                    // NO_ERROR and its open streams with CANCEL.
                    connectionErrorCode = StreamErrorCode.NO_ERROR
                    streamErrorCode = StreamErrorCode.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = StreamErrorCode.PROTOCOL_ERROR
                    streamErrorCode = StreamErrorCode.PROTOCOL_ERROR
                } finally {
                    // This runs on success and on failure, closing the connection first and then
                    // the reader, whose own close errors are swallowed.
                    connection.close(connectionErrorCode, streamErrorCode, errorException)
                    IoUtils.closeQuietly(reader)
                }
                Unit
            }
            15 -> {
                val container = operand as ServiceContainer
                val entry = argument as EntryProto
                (container.context.components as LoadComponents).annotationLoader
                    .loadEntryAnnotations(container.protoContainer, entry).toList()
            }
            16 -> {
                operand as TypeRefiner
                // Runs the deferred computation, with no caching at this point, and returns its
                // result cast to ResolvedType.
                val type = (argument as DeferredType).computation.invoke() as TypeMarker
                type as ResolvedType
            }
            17 -> {
                val constructor = operand as RefinedConstructor
                val refiner = argument as TypeRefiner
                val supertypes = (constructor.supertypes as Lazy<*>).value as List<*>?
                (supertypes ?: emptyList<Any?>()).map { (it as UnwrappedType).refine(refiner) }
            }
            18 -> {
                (operand as (MyAssociate) -> Any?)(argument as MyAssociate)
                Unit
            }
            19 -> {
                val function = operand as ReflectedFunction
                val name = argument as String
                val container = function.container
                val signature = function.signature
                val members: Collection<*>
                val matching: List<*>
                // "<init>" is the JVM name for constructors, so constructors are searched instead
                // of functions with that name.
                if (name == "<init>") {
                    members = container.getConstructorDescriptors().toList()
                    matching = members.filter { member ->
                        val constructor = member as ConstructorModel
                        val jvmSignature = if (constructor.isPrimary()) {
                            val owner = constructor.containingDeclaration
                            if (ValueClasses.isValueClass(owner)) {
                                val descriptor = SignatureMapper.mapSignature(constructor).asString()
                                // For a value class's primary constructor, the mapped descriptor
                                // must look like "constructor-impl(...)V", or require throws
                                // IllegalArgumentException with this message.
                                require(descriptor.startsWith("constructor-impl") && descriptor.endsWith(")V")) {
                                    "Invalid signature of $constructor: $descriptor"
                                }
                                // The !! throws a NullPointerException when the owning declaration
                                // has no class id.
                                val classId = DescriptorUtils.getClassId(constructor.containingDeclaration)!!
                                // The trailing V is swapped for the class's type descriptor, so
                                // "constructor-impl(I)V" becomes "constructor-impl(I)" followed by
                                // that descriptor, and only then is it compared with the wanted
                                // signature.
                                descriptor.removeSuffix("V") + JvmDescriptors.descriptorOf(classId.asString())
                            } else {
                                SignatureMapper.mapSignature(constructor).asString()
                            }
                        } else {
                            SignatureMapper.mapSignature(constructor).asString()
                        }
                        jvmSignature == signature
                    }
                } else {
                    members = container.getFunctions(SymbolName.identifier(name))
                    matching = members.filter { member ->
                        SignatureMapper.mapSignature(member as FunctionModel).asString() == signature
                    }
                }
                // Both zero matches and more than one match throw. The message lists every
                // candidate, one per line, or says " no members found" when the rendering is
                // empty.
                if (matching.size != 1) {
                    val rendered = members.joinToString(
                        "\n",
                        transform = ReflectionLambdas.RENDER_MEMBER as (Any?) -> CharSequence
                    )
                    throw ReflectionInternalError(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            (if (rendered.length == 0) " no members found" else "\n" + rendered)
                    )
                }
                // single() cannot fail here, because the check above guarantees exactly one match.
                matching.single() as FunctionModel
            }
            20 -> {
                val reflectedType = operand as ReflectedType
                val computeJavaType = argument as (() -> Any?)?
                val typeArguments = reflectedType.type.getArguments()
                // A type with no arguments returns an empty list, and the lazy value below is not
                // created.
                if (typeArguments.isEmpty()) {
                    emptyList<KTypeProjection>()
                } else {
                    val parameterizedTypeArguments =
                        lazy(LazyThreadSafetyMode.PUBLICATION, ReflectedTypeLambda(reflectedType, 1))
                    typeArguments.mapIndexed { index, typeArgument ->
                        if (typeArgument.isStarProjection()) {
                            KTypeProjection.STAR
                        } else {
                            val type = typeArgument.type
                            // Each argument gets its Java type from the shared lazy list by index,
                            // but only when a Java type computation was supplied; otherwise the
                            // projection has no Java type.
                            val argumentJavaType = if (computeJavaType == null) null
                            else IndexedTypeLambda(index, 3, reflectedType, parameterizedTypeArguments)
                            val projectedType = ReflectedType(type, argumentJavaType)
                            // Each projection variance maps one-to-one to a KVariance, and star
                            // projections were handled above.
                            when (typeArgument.getProjectionKind()) {
                                ProjectionVariance.INVARIANT -> KTypeProjection(KVariance.INVARIANT, projectedType)
                                ProjectionVariance.IN_VARIANCE -> KTypeProjection(KVariance.IN, projectedType)
                                ProjectionVariance.OUT_VARIANCE -> KTypeProjection(KVariance.OUT, projectedType)
                            }
                        }
                    }
                }
            }
            21 -> {
                val annotationClass = operand as Class<*>
                val values = argument as Map<*, *>
                // Builds "@" plus the class's canonical name, then the map entries formatted by
                // EntryFormatter, separated by ", " and wrapped in parentheses. An empty map gives
                // "@Name()".
                buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(
                        this, ", ", "(", ")",
                        transform = EntryFormatter.INSTANCE as (Map.Entry<*, *>) -> CharSequence
                    )
                }
            }
            22 -> {
                val factory = operand as BuiltInClassFactory
                val storageManager = argument as LockBasedStorage
                val computeContainingDeclaration = factory.computeContainingDeclaration
                val module = factory.module
                val containingDeclaration = computeContainingDeclaration.invoke(module) as DeclarationModel
                // Builds an abstract interface whose only supertype is Any. Its containing
                // declaration is computed from the factory's module, and it is backed by the given
                // storage.
                val classDescriptor = ClassModel(
                    containingDeclaration,
                    BuiltInClassFactory.CLASS_NAME,
                    InheritanceModality.ABSTRACT,
                    DeclarationKind.INTERFACE,
                    listOf(module.builtIns.getAnyType()),
                    storageManager
                )
                // The member scope refers back to the class it belongs to, and the class is
                // initialized before it is returned, with that scope, an empty set and null.
                classDescriptor.initialize(FactoryMemberScope(storageManager, classDescriptor), emptySet(), null)
                classDescriptor
            }
            23 -> {
                val builtIns = operand as JvmBuiltIns
                val storageManager = argument as LockBasedStorage
                val module = builtIns.builtInsModule
                // The customizer gets the built-ins' module and storage, plus a ResolverLambda
                // with case 20 that wraps the built-ins object.
                BuiltInsCustomizer(module, storageManager, ResolverLambda(20, builtIns))
            }
            24 -> {
                val customizer = operand as BuiltInsCustomizer
                val storageManager = argument as LockBasedStorage
                val module = customizer.getSettings().module
                val lookupModule = customizer.getSettings().module
                // Looks up the class at the factory's CLASS_ID in the customizer's module, with a
                // MissingClasses built on the same storage and module, and returns that class's
                // default type.
                ModuleLookup.findNonGenericClass(
                    module,
                    BuiltInClassFactory.CLASS_ID,
                    MissingClasses(storageManager, lookupModule)
                ).getDefaultType()
            }
            25 -> {
                val javaClass = operand as JavaClassModel
                val classDescriptor = argument as descriptors.ClassDescriptorModel
                val context = javaClass.context
                val components = context.components as ResolverComponents
                // Every component is copied into a new ResolverComponents positionally, so the
                // argument order must match that constructor's parameter order.
                val copiedComponents = ResolverComponents(
                    components.storageManager,
                    components.classFinder,
                    components.kotlinClassFinder,
                    components.descriptorResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.propertyInitializerEvaluator,
                    components.samConversionResolver,
                    components.sourceElementFactory,
                    components.moduleClassResolver,
                    components.packagePartProvider,
                    components.supertypeLoopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.annotationTypeQualifierResolver,
                    components.signatureEnhancement,
                    components.javaClassesTracker,
                    components.settings,
                    components.kotlinTypeChecker,
                    components.typeEnhancementState,
                    components.javaModuleResolver
                )
                val typeParameterResolver = context.typeParameterResolver as TypeParameterResolverModel
                val copiedContext = ResolverContext(
                    copiedComponents,
                    typeParameterResolver,
                    context.defaultTypeQualifiers as Lazy<*>
                )
                val containingDeclaration = javaClass.containingDeclaration
                // The new model keeps the same Java class and containing declaration, but uses the
                // copied context and the given class descriptor.
                JavaClassModel(copiedContext, containingDeclaration, javaClass.jClass, classDescriptor)
            }
            26 -> {
                val attributes = TypeAttributesModel.EMPTY
                val typeConstructor = (argument as TypeParameterModel).getTypeConstructor()
                // The member scope is built lazily through ResolverLambda case 24 under NO_LOCKS
                // storage. The type has no arguments, is not nullable and has empty attributes.
                val memberScope = LazyMemberScope(LockBasedStorage.NO_LOCKS, ResolverLambda(24, this))
                TypeFactory.simpleTypeWithScope(memberScope, attributes, typeConstructor, Collections.emptyList(), false)
            }
            27 -> {
                val substituted = SmallList()
                for (overridden in (argument as FunctionModelImpl).getOverriddenDescriptors() as Collection<FunctionModel>) {
                    // Every overridden function is substituted with the operand's substitutor, and
                    // the results are kept in iteration order.
                    substituted.add(overridden.substitute(operand as TypeSubstitutorModel))
                }
                substituted
            }
            28 -> {
                val aliasConstructor = operand as AliasConstructorModel
                val underlyingConstructor = argument as ClassConstructorModel
                val storageManager = aliasConstructor.storageManager
                val typeAlias = aliasConstructor.typeAliasDescriptor
                val annotations = (underlyingConstructor as AnnotatedModel).annotations
                val constructorImpl = underlyingConstructor as FunctionModelImpl
                val kind = constructorImpl.kind
                val aliasDescriptor = aliasConstructor.typeAliasDescriptor
                val source = (aliasDescriptor as SourceDeclaration).source
                // The copy takes its annotations and kind from the underlying class constructor
                // and its source from the type alias.
                val copy = AliasConstructorModel(
                    storageManager, typeAlias, underlyingConstructor, aliasConstructor, annotations, kind, source
                )
                val deserializedAlias = aliasDescriptor as TypeAliasModel
                // When the alias has no class descriptor, no substitutor is created and the branch
                // returns null instead of the copy.
                val substitutor = if (deserializedAlias.getClassDescriptor() == null) null
                else TypeSubstitutorModel.create(deserializedAlias.getExpandedType())
                if (substitutor == null) {
                    null
                } else {
                    // An absent dispatch receiver stays null; otherwise it and every context
                    // receiver are substituted through the alias's expanded type.
                    val dispatchReceiver = constructorImpl.dispatchReceiverParameter?.substitute(substitutor)
                    val contextReceivers = constructorImpl.contextReceiverParameters.map { it.substitute(substitutor) }
                    val aliasBase = aliasDescriptor as TypeAliasBase
                    // The copy has no extension receiver, uses the alias's declared type
                    // parameters and visibility, and is always FINAL. The !! throws if the alias
                    // constructor has no return type yet.
                    copy.initialize(
                        null,
                        dispatchReceiver,
                        contextReceivers,
                        aliasBase.getDeclaredTypeParameters(),
                        aliasConstructor.getValueParameters(),
                        aliasConstructor.returnType!!,
                        InheritanceModality.FINAL,
                        aliasBase.visibility
                    )
                    copy
                }
            }
            else -> AssociateCheckToggle(operand, argument).invoke()
        }
    }
}
