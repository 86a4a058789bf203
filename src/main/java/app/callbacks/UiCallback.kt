/*
 * Implements one class that serves as both an HTTP callback and a one-argument function, with
 * `kind` selecting which branch of `invoke` runs and `first` and `second` holding captured values
 * whose types depend on that kind. The two HTTP methods resume a continuation held in `second`. A
 * failure resumes it with the exception unless the call was canceled, and a response always
 * resumes it successfully. The `invoke` branches fall into three groups: UI handlers that toggle
 * check flags, replace list items by id, forward selections and close sheets or dialogs; one
 * branch that configures a request builder; and lookup branches that resolve enum entries, nested
 * classes, methods and package classes by name. Callers must pass `first` and `second` of exactly
 * the types the chosen kind casts to, and any kind outside 0 to 22 falls to the payroll branch.
 */
package app.callbacks

import api.RequestPayload

import claims.ClaimTabState

import http.HttpResponse

import androidx.compose.runtime.MutableState

import web.Methods

import timesheets.TimesheetActions

import types.TypeModel

import results.ClassLookupOutcome

import model.SourceMarker

import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.staffmywallet.domain.model.Transaction
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll

import descriptors.SimpleFunctionModel

import java.time.LocalDate

import java.io.IOException
import java.lang.reflect.Type

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// One callback object for many call sites; kind selects the body that runs.
class UiCallback(val kind: Int, val first: Any?, val second: Any?) : http.HttpCallback, Function1<Any?, Any?> {

    /**
     * When the call was canceled, the continuation is not resumed here; otherwise it resumes with
     * the IOException as a failed Result.
     */
    override fun onFailure(call: net.HttpCall, e: IOException) {
        if (!call.canceled) with(second as continuations.ResumableContinuation<HttpResponse>) { resumeWith(Result.failure(e)) }
    }

    /**
     * No status check is made, so an HTTP error code still reaches the waiting continuation as a
     * successful Result carrying the response.
     */
    override fun onResponse(call: net.HttpCall, response: HttpResponse) {
        with(second as continuations.ResumableContinuation<HttpResponse>) { resumeWith(Result.success(response)) }
    }

    /**
     * The opt-in is needed because kind 9 converts a KType to a Java Type with javaType.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(value: Any?): Any? {
        // Each branch casts first, second and value to the types its call site supplied, so a
        // wrong pairing of kind and arguments fails with ClassCastException only when invoked.
        // Handler branches return Unit, and lookup branches return a model or null.
        return when (kind) {
            0 -> {
                // The member passed in as value goes second in the pair; the member captured in
                // second goes first.
                val profile = value as model.MemberModel
                (first as DescriptorPairing).pair(second as model.MemberModel, profile)
                Unit
            }

            1 -> {
                // The captured claim's flag is flipped in place and the same object is handed to
                // the callback, which therefore sees the new state. The argument value is ignored.
                val item = first as Claim
                val callback = second
                item.isChecked = !item.isChecked
                (callback as Function1<Claim, Unit>).invoke(item)
                Unit
            }

            2 -> {
                // The attachment is stored before the done action runs, so the action can already
                // see it.
                val attachment = value as Attachment
                (first as files.AttachmentStore).setAttachment(attachment)
                (second as attachments.AttachmentDoneAction).invoke()
                Unit
            }

            // Rebuilds the list and swaps in the selected claim wherever the ids match. For
            // example, with ids [1, 2, 3] and a selected claim of id 2, the callback receives [old
            // 1, selected, old 3] together with false.
            3 -> {
                val selectedItem = value as Claim
                (second as ClaimTabState).apply {
                    tabChangeCallback.invoke(
                        (first as List<Claim>).map { item ->
                            if (item.id == selectedItem.id) selectedItem else item
                        },
                        false
                    )
                }
                Unit
            }

            4 -> {
                // Uses the same toggle-then-notify pattern as kind 1, here for a leave.
                val item = first as Leave
                val callback = second
                item.isChecked = !item.isChecked
                (callback as Function1<Leave, Unit>).invoke(item)
                Unit
            }

            // Resolves an enum entry by name. A present proto yields a synthetic entry whose
            // annotations are computed lazily through ComputeCallback kind 15 with the owner and
            // proto. An absent name returns null.
            5 -> {
                val entries = first as enums.EnumEntryIndex
                val owner = second as deserialized.DeserializedClassModel
                val context = owner.context
                val type = value as names.SimpleName
                // A name that maps to null is treated like a missing name and gives null.
                val factory = (entries.entriesByName as LinkedHashMap<names.SimpleName, proto.EnumEntryProto?>)[type]
                if (factory != null) {
                    descriptors.SyntheticEnumEntries.create(
                        (context.components as deserialization.DeserializationParts).storage, owner, type,
                        entries.memberNames as storage.LazyValue,
                        deserialized.LazyAnnotations(
                            (context.components as deserialization.DeserializationParts).storage,
                            lambdas.ComputeCallback(15, owner, factory)
                        ),
                        SourceMarker.NONE
                    )
                } else null
            }

            6 -> {
                (first as TimesheetActions).onTimesheetSelected.invoke(value as Timesheet)
                (second as sheets.SheetVisibility).invoke(true)
                Unit
            }

            7 -> {
                (first as TimesheetActions).onTimesheetOpened.invoke(value as Timesheet)
                (second as dialogs.DismissAction).invoke()
                Unit
            }

            8 -> {
                (first as attendance.JobSiteHandler).invoke(dates.DateFormatting.formatDate(4, "dd/MMM/yyyy", (second as MutableState<Any?>).value as LocalDate), value as String)
                Unit
            }

            9 -> {
                (value as requests.RequestBuilder).run {
                    setMethod(Methods.post)
                    (headers.values as MutableMap<String, Any?>).remove("Authorization")
                    support.Helpers.applyEndpoint(this, first as web.Endpoint)
                    body = second as RequestPayload
                    val kType = typeOf<RequestPayload>()
                    val type: Type = kType.javaType
                    setBodyType(android.support.v4.media.session.b_2.F(RequestPayload::class, kType, type))
                }
                Unit
            }

            10 -> {
                // Flips selection on the shift whose id matches second and clears it on every
                // other shift. For example, if shift 2 was selected and shift 3 is tapped, 3
                // becomes selected and 2 becomes unselected. Tapping 3 again deselects it and
                // leaves none selected.
                with(first as MutableState<Any?>) {
                    val list = this.value as List<Shift>
                    this.value = list.map {
                        // apply returns the same object, so the Shift instances are mutated in
                        // place and only the list itself is new. Assigning that new list is what
                        // changes the state's value.
                        if (it.id == (second as Shift).id) it.apply { isSelected = !it.isSelected }
                        else it.apply { isSelected = false }
                    }
                }
                Unit
            }

            // Looks a nested class up by name in three tiers: declared nested names, then
            // generated names, then enum fields. Only the first tier whose set contains the name
            // is tried, and a miss inside that tier returns null without trying the rest.
            11 -> {
                val scope = first as javascope.JavaMemberScope
                val resolveContext = second as resolution.LazyResolveContext
                val key = value as names.SimpleName
                val nestedClassNames = scope.nestedClassNames
                val ownerClass = scope.ownerClass
                if ((nestedClassNames.invoke() as Set<names.SimpleName>).contains(key)) {
                    val classFinder = (resolveContext.components as lazyjava.JavaResolverComponents).classFinder
                    // If classIdOf returns null for the owner class, the !! throws here.
                    val nestedClassId = resolve.DescriptorUtilities.classIdOf(ownerClass)!!.nested(key)
                    val packageName = nestedClassId.packageName
                    // Nested parts are joined with '$'. For example, package a.b with relative
                    // name Outer.Inner gives "a.b.Outer$Inner", and a root package gives just
                    // "Outer$Inner".
                    val relativeName = nestedClassId.relativeName.asText().replace('.', '$')
                    val binaryName = if (!packageName.isRoot()) packageName.asText() + "." + relativeName else relativeName
                    val javaClassModel = android.support.v4.media.session.b_2.E(classFinder.b as ClassLoader, binaryName)
                        ?.let { reflectjava.ReflectedJavaClass(it) }
                    // When b_2.E yields null, no model is built and the branch ends in null.
                    if (javaClassModel != null) {
                        return javascope.LazyJavaClassModel(resolveContext, ownerClass, javaClassModel, null)
                    }
                } else if ((scope.generatedNestedNames.invoke() as Set<names.SimpleName>).contains(key)) {
                    // The synthetic parts provider adds generated classes into this set. Zero
                    // results fall through to null, exactly one is returned, and more than one
                    // throws.
                    val generated = buildSet<model.ClassModel> {
                        ((resolveContext.components as lazyjava.JavaResolverComponents).syntheticParts as synthetic.SyntheticPartsProvider)
                            .collectNestedClasses(ownerClass, key, this, resolveContext)
                    }
                    if (generated.size != 0) {
                        if (generated.size != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        return generated.single()
                    }
                } else {
                    val enumField = (scope.enumFieldsByName.invoke() as Map<names.SimpleName, reflectjava.ReflectedJavaField?>)[key]
                    if (enumField != null) {
                        val components = resolveContext.components as lazyjava.JavaResolverComponents
                        // Member names become a lazy value over ScopeComputation(scope, 2) in the
                        // locked storage. Annotations and source both come from the enum field
                        // itself.
                        val computation = javascope.ScopeComputation(scope, 2)
                        val lockedStorage = components.storage as storage.LockedStorage
                        val memberNames = storage.LazyValue(lockedStorage, computation)
                        return descriptors.SyntheticEnumEntries.create(
                            components.storage, scope.ownerClass, key, memberNames,
                            support.Helpers.resolveAnnotations(resolveContext, enumField),
                            components.sourceElementFactory.source(enumField)
                        )
                    }
                }
                null
            }

            12 -> {
                // Returns the candidate methods for the name given in value. When the captured
                // function's name matches, only that function is returned. Otherwise the scope's
                // own methods come first, followed by inherited ones.
                val moduleDescriptor = first as SimpleFunctionModel
                (second as javascope.JavaMemberScope).run {
                    val otherModuleDescriptor = value as names.SimpleName
                    if (moduleDescriptor.name == otherModuleDescriptor)
                        listOf(moduleDescriptor)
                    else ownMethodsNamed(otherModuleDescriptor) + inheritedMethodsNamed(otherModuleDescriptor)
                }
            }

            // Looks up a class in a package. The binary class comes from the request's JVM class,
            // by its qualified name, when one is present, and otherwise from kotlinClassFinder.k
            // with the class id and metadata version. A binary class that is found is
            // deserialized, and when that fails, a Java class in the same package is the fallback.
            13 -> {
                val descriptor = first as javascope.JavaPackageScope
                val context = second as resolution.LazyResolveContext
                val components = context.components as lazyjava.JavaResolverComponents
                val request = value as javascope.ClassLookupRequest
                val packageFragment = descriptor.packageFragment
                val classId = names.QualifiedClassId(packageFragment.packageName, request.name)
                var jvmClass = request.jvmClass
                val classOrNull: lookup.TaggedResult? = if (jvmClass != null) {
                    descriptor.metadataVersion()
                    val fqName = jvmClass.qualifiedName()
                    if (fqName != null) {
                        val loaded = android.support.v4.media.session.b_2.E(components.kotlinClassFinder.b as ClassLoader, fqName.asText())
                        if (loaded != null) reflectkotlin.BinaryClassFactory.create(loaded)?.let { lookup.TaggedResult(9, it) } else null
                    } else null
                } else {
                    components.kotlinClassFinder.k(classId, descriptor.metadataVersion())
                }
                val kotlinJvmBinaryClass = classOrNull?.payload as binary.KotlinBinaryClass?
                val kotlinClass = kotlinJvmBinaryClass?.let { reflectjava.ClassIds.classIdFor(it.klass) }
                // Because && binds tighter than ||, the lookup goes on when no binary class id
                // exists, or when the id is top-level and not local. A nested or local binary
                // class ends the lookup with null.
                if (kotlinClass == null || kotlinClass.relativeName.parentName().isRoot() && !kotlinClass.local) {
                    var deserialization: ClassLookupOutcome = javascope.ClassNotFound
                    if (kotlinJvmBinaryClass != null) {
                        // Only CLASS headers are deserialized. Any other header kind marks the
                        // outcome as synthetic, which ends the lookup with null.
                        if (kotlinJvmBinaryClass.header.kind as headers.HeaderKind == headers.HeaderKind.CLASS) {
                            val resolver = (descriptor.context.components as lazyjava.JavaResolverComponents).deserializedResolver
                            val classData = resolver.readClassData(kotlinJvmBinaryClass)
                            // Missing class data or a null deserialization leaves the outcome as
                            // ClassNotFound, which drops through to the Java fallback below.
                            val classModel = if (classData == null) null
                            else resolver.components().classDeserializer.deserialize(
                                reflectjava.ClassIds.classIdFor(kotlinJvmBinaryClass.klass),
                                classData
                            )
                            if (classModel != null) deserialization = javascope.FoundClass(classModel)
                        } else {
                            deserialization = javascope.SyntheticClassFound
                        }
                    }
                    if (deserialization is javascope.FoundClass) return deserialization.descriptor
                    if (deserialization !is javascope.SyntheticClassFound) {
                        // The outcome must be one of the three known cases; any other value
                        // throws.
                        if (deserialization !is javascope.ClassNotFound) throw errors.UnmatchedBranchException(0)
                        // Without a JVM class on the request, the binary name is built as in kind
                        // 11 and passed to b_2.E with the class finder's b.
                        if (jvmClass == null) {
                            val relativeName = classId.relativeName.asText().replace('.', '$')
                            val packageName = classId.packageName
                            val binaryName = if (!packageName.isRoot()) packageName.asText() + "." + relativeName else relativeName
                            jvmClass = android.support.v4.media.session.b_2.E(components.classFinder.b as ClassLoader, binaryName)
                                ?.let { reflectjava.ReflectedJavaClass(it) }
                        }
                        if (light.LightClassOrigin.BINARY == null) {
                            val builder = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                .append(jvmClass).append("\nClassId: ").append(classId)
                                .append("\nfindKotlinClass(JavaClass) = ")
                            descriptor.metadataVersion()
                            val fqName = jvmClass!!.qualifiedName()
                            val lookedUp = if (fqName != null) {
                                val loaded = android.support.v4.media.session.b_2.E(components.kotlinClassFinder.b as ClassLoader, fqName.asText())
                                if (loaded != null) reflectkotlin.BinaryClassFactory.create(loaded)?.let { lookup.TaggedResult(9, it) } else null
                            } else null
                            throw IllegalStateException(
                                builder.append(lookedUp?.payload as binary.KotlinBinaryClass?)
                                    .append("\nfindKotlinClass(ClassId) = ")
                                    .append(finders.KotlinClassFinding.findBinaryClass(components.kotlinClassFinder, classId, descriptor.metadataVersion()))
                                    .append('\n').toString()
                            )
                        }
                        val fqName = if (jvmClass != null) jvmClass.qualifiedName() else null
                        // The Java class is returned only when its name is non-root and its parent
                        // equals this fragment's package. For example, a.b.C qualifies in fragment
                        // a.b, but a.b.C.D does not.
                        if (fqName != null && !fqName.isRoot() && fqName.parentName() == packageFragment.packageName) {
                            return javascope.LazyJavaClassModel(context, packageFragment, jvmClass!!, null)
                        }
                    }
                }
                null
            }

            14 -> {
                (first as app.valdadex.ui.ValdaDexViewModel).onTransactionSelected.invoke(value as Transaction)
                (second as dialogs.CloseAction).invoke()
                Unit
            }

            15 -> {
                // Returns true when the annotation applies to the type itself. That holds for a
                // lazy Java annotation marked typeUse, or one seen in a type parameter bound
                // context. It also holds for a builtin-classified type whose annotation target
                // argument lists "TYPE". Every other case returns false.
                val parts = first as enhancement.SignatureParts
                val typeTransformer = second as enhancement.TypeAndQualifiers
                val type = typeTransformer.type
                val annotation = value as annotations.AnnotationModel
                if (annotation is javaannotations.JavaAnnotationModel) {
                    val javaAnnotation = annotation
                }
                if (annotation is javascope.LazyJavaAnnotationModel) {
                    if (annotation.typeUse || parts.typeContext == qualifiers.TypeContext.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null) {
                    val typeModel = type as TypeModel
                    val referenceName = builtins.BuiltinsUtil.referenceName
                    val classifier = typeModel.typeConstructor().classifier()
                    if (classifier != null && builtins.BuiltinsUtil.builtinKindOf(classifier) != null) {
                        val targetArgument = qualifiers.AnnotationQualifiers.findArgument(annotation, builtins.AnnotationNames.target)
                        if (targetArgument != null) {
                            val targets = qualifiers.AnnotationQualifiers.stringValues(targetArgument, false)
                            if (!targets.isEmpty() && targets.any { (it as String) == "TYPE" }) {
                                return true
                            }
                        }
                    }
                }
                false
            }

            16 -> {
                // Picks qualifiers for a type position. An entry in the index map wins, then the
                // defaults array when the index is in range, then NONE. For example, with two
                // defaults, no map entry and index 5, the result is NONE.
                val indexed = first as enhancement.IndexedQualifiers?
                val defaults = second as Array<enhancement.TypeQualifiers>
                val index = (value as Number).toInt()
                if (indexed != null) {
                    val fromIndex = indexed.byIndex.get(index) as enhancement.TypeQualifiers?
                    if (fromIndex != null) return fromIndex
                }
                if (index >= 0 && index < defaults.size) defaults[index] else enhancement.TypeQualifiers.NONE
            }

            17 -> {
                // Applies the toggle-then-notify pattern to a timesheet.
                val item = first as Timesheet
                val callback = second
                item.isChecked = !item.isChecked
                (callback as Function1<Timesheet, Unit>).invoke(item)
                Unit
            }

            18 -> {
                // Toggles like kind 17 but notifies another UiCallback, so the effect depends on
                // that callback's own kind.
                val item = first as Timesheet
                val callback = second
                item.isChecked = !item.isChecked
                (callback as UiCallback).invoke(item)
                Unit
            }

            19 -> {
                (second as timesheetlist.TimesheetListUpdate).invoke(
                    (first as List<Timesheet>).map { item ->
                        if (item.id == (value as Timesheet).id) value else item
                    }
                )
                Unit
            }

            20 -> {
                (first as app.valdadex.ui.ValdaDexViewModel).onTransactionSelected.invoke(value as Transaction)
                (second as dialogs.CloseAction).invoke()
                Unit
            }

            21 -> {
                (first as Function1<String, Unit>).invoke(second as String)
                Unit
            }

            22 -> {
                // Any throwable from cancel is swallowed, so this branch never propagates an error
                // out of invoke.
                try {
                    (first as net.HttpCall).cancel()
                } catch (_: Throwable) {
                }
                Unit
            }

            else -> {
                (first as payslips.PayrollSelection).invoke(second as Payroll)
                // Any kind not matched above, including negative ones, passes the payroll in
                // second to the selection handler.
                Unit
            }
        }
    }
}
