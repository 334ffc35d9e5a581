package net.teldetra.stator.networking;

import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/**
 * Codecs for both directions are registered here. Clientbound types get no handler here because
 * the client side supplies one through ClientNetworkingService. Serverbound handlers receive a
 * PayloadHandlerContext, which carries both the decoded payload and a player.
 */
public interface NetworkingService {
	/**
	 * Registers a clientbound payload type and codec for platform networking registries.
	 *
	 * @param type  payload type
	 * @param codec codec for the payload
	 */
	<T extends CustomPacketPayload> void registerClientbound(CustomPacketPayload.Type<T> type,
	                                                        StreamCodec<RegistryFriendlyByteBuf, T> codec);

	/**
	 * Registers a serverbound payload type, codec and handler for platform networking registries.
	 *
	 * @param type    payload type
	 * @param codec   codec for the payload
	 * @param handler handler invoked on the server
	 */
	<T extends CustomPacketPayload> void registerServerbound(CustomPacketPayload.Type<T> type,
	                                                        StreamCodec<RegistryFriendlyByteBuf, T> codec,
	                                                        Consumer<PayloadHandlerContext<T>> handler);

	/**
	 * Sends a clientbound payload from the server to a specific player.
	 *
	 * @param player  the recipient
	 * @param payload the payload to send
	 */
	void sendClientbound(ServerPlayer player, CustomPacketPayload payload);
}
