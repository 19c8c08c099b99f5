/*
 * Builds the client-side config spec, which holds one switch that decides whether horse armor
 * tooltips get a protection line.
 */
package evladex.netheritehorsearmor.configs;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ClientConfig {
    public static final ForgeConfigSpec CLIENTCONFIG;
    public static final ClientConfig CLIENT;

    public static ForgeConfigSpec.BooleanValue ToolTipInformation;


    static {
        // configure calls the constructor with a new builder and returns both that instance and
        // the finished spec. ToolTipInformation is therefore assigned as a side effect of this
        // static block.
        final Pair<ClientConfig, ForgeConfigSpec> PAIR = new ForgeConfigSpec.Builder().configure(ClientConfig::new);
        CLIENTCONFIG = PAIR.getRight();
        CLIENT = PAIR.getLeft();
    }

    public ClientConfig(ForgeConfigSpec.Builder builder) {
        // The push and pop calls must be paired so that the entry is placed inside this section.
        builder.push("Client Configs");

        ToolTipInformation = builder
                .comment("If false, then you do not see Tooltips for Horse Armors. Default is true.")
                .define("ToolTipInformation", true);

        builder.pop();
    }
}
