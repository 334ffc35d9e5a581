package net.teldetra.stator.registration;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.teldetra.stator.networking.PayloadContext;

/**
 * Represents the common registration functions provided by the Stator API.
 */
public interface Registration {

    <T, V extends T> Registrant<V> entry(Registry<T> registry, Identifier id, Supplier<V> supplier);

    <T extends CustomPacketPayload>
    void clientboundPayload(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec);

    <T extends CustomPacketPayload>
    void serverboundPayload(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, Consumer<PayloadContext<T>> handler);

    /**
     * Loads all deferred registrations registered via this {@link Registration} based on the given options.
     * @param registration The registration-loading options to use.
     */
    void loadDeferred(DeferredRegistration registration);
}
