// Stand-in for the game's creative tabs: combat and tools and utilities.
package net.minecraft.world.item;

public class CreativeModeTabs {
    public static final CreativeModeTab f_256797_ = new CreativeModeTab(Items.f_42654_, Items.f_42651_, Items.f_42652_, Items.f_42653_);
    public static final CreativeModeTab f_256869_ = new CreativeModeTab(Items.f_42450_);
}
