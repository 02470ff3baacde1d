// Stand-in for Minecraft's item (intermediary class_1792) and its settings (class_1793), which hold
// each setting by name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1792 {
	protected static final class_2960 field_8006 = class_2960.method_60654("field_8006");
	protected static final class_2960 field_8001 = class_2960.method_60654("field_8001");
	public final class_1793 settings;

	public class_1792(class_1793 settings) {
		this.settings = settings;
	}

	public static class class_1793 {
		/**
		 * Each setting is only recorded by name; the game's settings turn them into item
		 * components.
		 */
		public final Map<String, Object> values = new LinkedHashMap<>();

		public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
			values.put("sword", List.of(material, attackDamage, attackSpeed));
			return this;
		}

		public class_1793 method_7894(class_1814 rarity) {
			values.put("rarity", rarity);
			return this;
		}

		public class_1793 method_24359() {
			values.put("fireproof", true);
			return this;
		}

		public class_1793 method_57348(class_9285 attributeModifiers) {
			values.put("attribute_modifiers", attributeModifiers);
			return this;
		}
	}
}
