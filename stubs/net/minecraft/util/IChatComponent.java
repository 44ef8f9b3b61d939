// Stand-in for the game's IChatComponent (Minecraft), not the game's code.
package net.minecraft.util;

import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface IChatComponent
{
	/** getChatStyle */
	ChatStyle func_150256_b();

	/** appendSibling */
	IChatComponent func_150257_a(IChatComponent sibling);

	/** getUnformattedText: this component and its siblings as plain text */
	String func_150260_c();

	public static class Serializer
	{
		/** func_150699_a: reads a component from its JSON form (text, translate, with, color, bold, extra) */
		public static IChatComponent func_150699_a(String json)
		{
			return read(new Gson().fromJson(json, JsonElement.class));
		}

		private static IChatComponent read(JsonElement element)
		{
			if (element.isJsonPrimitive()) return new ChatComponentText(element.getAsString());
			// Arrays throw here; the game reads an array as its first element with the rest
			// appended.
			JsonObject object = element.getAsJsonObject();
			IChatComponent component;
			if (object.has("translate"))
			{
				Object[] args = new Object[0];
				if (object.has("with"))
				{
					JsonArray with = object.getAsJsonArray("with");
					args = new Object[with.size()];
					for (int i = 0; i < args.length; i++)
					{
						IChatComponent arg = read(with.get(i));
						args[i] = arg instanceof ChatComponentText && ((ChatComponentText) arg).siblings.isEmpty() ? arg.func_150260_c() : arg;
					}
				}
				component = new ChatComponentTranslation(object.get("translate").getAsString(), args);
			}
			else
			{
				component = new ChatComponentText(object.has("text") ? object.get("text").getAsString() : "");
			}
			ChatStyle style = component.func_150256_b();
			for (Map.Entry<String, JsonElement> entry : object.entrySet())
			{
				if (entry.getKey().equals("color")) style.func_150238_a(EnumChatFormatting.valueOf(entry.getValue().getAsString().toUpperCase()));
				else if (entry.getKey().equals("bold")) style.func_150227_a(entry.getValue().getAsBoolean());
				else if (entry.getKey().equals("extra"))
				{
					for (JsonElement extra : entry.getValue().getAsJsonArray()) component.func_150257_a(read(extra));
				}
			}
			return component;
		}
	}
}
