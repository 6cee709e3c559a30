/*
 * Packs many small callbacks into one (Any?) -> Any? type: invoke casts target and input to the
 * types the chosen selector expects and runs that branch. Selector 0 feeds values into
 * DelegatingLiveData, 5 rewrites back-stack entries through a Navigator, and 6 to 11 build
 * serialization descriptors or render names and type projections. Selectors 12 and above hand
 * target and input to a static a method on the target's class. A selector paired with the wrong
 * target or input type fails with ClassCastException at the cast.
 */
package app.livedata

import android.os.Bundle
import builders.Descriptors
import core.TypeProjection
import core.Variance
import descriptors.DescriptorBuilder
import descriptors.DescriptorKind
import descriptors.ElementDescriptor
import descriptors.ElementsDescriptor
import holders.ResultHolder
import indexing.IndexedLookup
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.F_2
import kotlin.jvm.internal.z_2
import navigation.BackStackEntry
import navigation.NavigationOptions
import navigation.Navigator
import polymorphic.OpenTypeSerializer
import ru.evtatia.sdk.auth.email.confirm.impl.j0_2
import ru.evtatia.sdk.auth.email.enter.impl.G_2
import ru.evtatia.sdk.auth.loading.impl.K_2
import ru.evtatia.sdk.auth.password.enter.impl.I_2
import ru.evtatia.sdk.auth.phone.confirm.impl.V_2
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import serializers.AttributedSerializer
import serializers.GeneratedDescriptor
import serializers.ThreePartSerializer
import serializers.TypeNameSerializer

// One function object whose behaviour is chosen by [selector]; [target] holds the captured value.
class DispatchFunction(@JvmField val target: Any?, @JvmField val selector: Int) : (Any?) -> Any? {

    /**
     * The options argument is dropped; this form always selects branch 5 with the navigator as
     * target.
     */
    constructor(navigator: Navigator, options: NavigationOptions) : this(navigator, 5)

    override fun invoke(input: Any?): Any? {
        return when (selector) {
            // This is the callback bindSource registers: each value from the observed source is
            // set on the owning DelegatingLiveData.
            0 -> {
                (target as DelegatingLiveData).setValue(input)
                Unit
            }
            1 -> (target as Function0<*>).invoke()
            2 -> (target as IndexedLookup).get(input as Int)
            3 -> (target as ResultHolder).result
            4 -> {
                val key = input as String
                val bundle = (target as z_2).a
                // True when there is no bundle or it lacks the key, so key "id" with a null bundle
                // gives true and with a bundle holding "id" gives false.
                bundle == null || !(bundle as Bundle).containsKey(key)
            }
            5 -> {
                // Yields null when the entry has no destination or the navigator resolves none; a
                // different resolved destination produces a new entry created with arguments
                // merged into it, and an unchanged one returns the original entry.
                val entry = input as BackStackEntry
                val destination = entry.destination
                var result: BackStackEntry? = null
                if (destination != null) {
                    val arguments = entry.arguments
                    arguments.get()
                    val navigator = target as Navigator
                    val newDestination = navigator.resolveDestination(destination)
                    result = if (newDestination == null) {
                        null
                    } else if (newDestination != destination) {
                        navigator.state().createEntry(newDestination, newDestination.mergeArguments(arguments.get()))
                    } else {
                        entry
                    }
                }
                result
            }
            6 -> {
                val builder = input as DescriptorBuilder
                // Element order fixes the indices, "type" at 0 and "value" at 1; for a base class
                // whose simple name is Shape, the value descriptor is named
                // kotlinx.serialization.Polymorphic<Shape> and has no elements of its own.
                DescriptorBuilder.addElement(builder, "type", TypeNameSerializer.DESCRIPTOR)
                DescriptorBuilder.addElement(builder, "value",
                    Descriptors.buildDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (target as OpenTypeSerializer).baseClass.simpleName() + ">",
                        DescriptorKind.DEFAULT,
                        emptyArray<ElementDescriptor>()))
                builder.attributes = emptyList()
                Unit
            }
            7 -> {
                val projection = input as TypeProjection
                val variance = projection.variance
                // A null variance renders as the star projection "*"; otherwise a type rendered as
                // Foo becomes Foo, "in Foo" or "out Foo".
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val text = (type as? F_2)?.e(true) ?: type.toString()
                    when (variance) {
                        Variance.INVARIANT -> text
                        Variance.IN -> "in $text"
                        Variance.OUT -> "out $text"
                    }
                }
            }
            8 -> {
                val index = input as Int
                val descriptor = target as ElementsDescriptor
                // Index 0 with element name "id" and an element descriptor named "kotlin.Int"
                // gives "id: kotlin.Int"; an index outside the elements throws.
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].name()
            }
            9 -> {
                val builder = input as DescriptorBuilder
                // Replaces whatever attributes the builder held with the serializer's.
                builder.attributes = (target as AttributedSerializer).attributes
                Unit
            }
            10 -> {
                val index = input as Int
                val descriptor = target as GeneratedDescriptor
                // Same "name: descriptor" format as branch 8, but the element descriptor comes
                // from getElementDescriptor.
                descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).name()
            }
            11 -> {
                val builder = input as DescriptorBuilder
                val serializer = target as ThreePartSerializer
                // Added in this order, the elements take indices first 0, second 1, third 2.
                DescriptorBuilder.addElement(builder, "first", serializer.firstSerializer.descriptor)
                DescriptorBuilder.addElement(builder, "second", serializer.secondSerializer.descriptor)
                DescriptorBuilder.addElement(builder, "third", serializer.thirdSerializer.descriptor)
                Unit
            }
            // From here on each branch returns what a static a on the target's class returns for
            // the target and input, mostly taking RuntimeViewModelDependencies and in some
            // branches Out.Builder; any selector not matched above, negative ones included,
            // reaches the final branch, which casts the target to V_2.
            12 -> ru.evtatia.sdk.auth.acceptTerms.impl.m_2.a(target as ru.evtatia.sdk.auth.acceptTerms.impl.m_2,
                input as RuntimeViewModelDependencies)
            13 -> ru.evtatia.sdk.auth.auxToken.impl.p_2.a(target as ru.evtatia.sdk.auth.auxToken.impl.p_2,
                input as RuntimeViewModelDependencies)
            14 -> ru.evtatia.sdk.auth.confirmationHelp.impl.b_2.a(target as ru.evtatia.sdk.auth.confirmationHelp.impl.b_2,
                input as Out.Builder)
            15 -> j0_2.a(target as j0_2, input as RuntimeViewModelDependencies)
            16 -> G_2.a(target as G_2, input as RuntimeViewModelDependencies)
            17 -> ru.evtatia.sdk.auth.finishing.failure.impl.g_2.a(target as ru.evtatia.sdk.auth.finishing.failure.impl.g_2,
                input as RuntimeViewModelDependencies)
            // Unlike its neighbours, this branch takes a String target and an l input.
            18 -> ru.evtatia.sdk.auth.finishing.failure.presentation.d_2.a(target as String,
                input as ru.evtatia.sdk.auth.finishing.failure.l)
            19 -> ru.evtatia.sdk.auth.finishing.success.impl.z_2.a(target as ru.evtatia.sdk.auth.finishing.success.impl.z_2,
                input as RuntimeViewModelDependencies)
            20 -> K_2.a(target as K_2, input as RuntimeViewModelDependencies)
            21 -> ru.evtatia.sdk.auth.login.impl.p_2.a(target as ru.evtatia.sdk.auth.login.impl.p_2,
                input as RuntimeViewModelDependencies)
            22 -> ru.evtatia.sdk.auth.nickname.impl.i_2.a(target as ru.evtatia.sdk.auth.nickname.impl.i_2,
                input as Out.Builder)
            23 -> ru.evtatia.sdk.auth.nickname.impl.m_2.a(target as ru.evtatia.sdk.auth.nickname.impl.m_2,
                input as RuntimeViewModelDependencies)
            24 -> ru.evtatia.sdk.auth.oauth.failure.impl.b_2.a(target as ru.evtatia.sdk.auth.oauth.failure.impl.b_2,
                input as Out.Builder)
            25 -> ru.evtatia.sdk.auth.oauth.notFound.impl.y_2.a(target as ru.evtatia.sdk.auth.oauth.notFound.impl.y_2,
                input as RuntimeViewModelDependencies)
            26 -> ru.evtatia.sdk.auth.password.create.impl.K_2.a(target as ru.evtatia.sdk.auth.password.create.impl.K_2,
                input as RuntimeViewModelDependencies)
            27 -> I_2.a(target as I_2, input as RuntimeViewModelDependencies)
            28 -> ru.evtatia.sdk.auth.password.finish.impl.i_2.a(target as ru.evtatia.sdk.auth.password.finish.impl.i_2,
                input as RuntimeViewModelDependencies)
            else -> V_2.a(target as V_2, input as RuntimeViewModelDependencies)
        }
    }
}
