/*
 * Builder for ItemContainer messages whose setters take sub-builders for the item, field path list
 * and payload fields.
 */
package app.messages;

public final class ItemContainerBuilder extends com.google.protobuf.P_2 implements com.google.protobuf.H0_2 {
    /**
     * Stores the message returned by itemBuilder.build(), not the builder itself; the other two
     * setters follow the same pattern.
     */
    public final void setItem(ItemBuilder itemBuilder) {
        copyOnWrite();
        ItemContainer.setItem((ItemContainer) this.instance, (Item) itemBuilder.build());
    }

    public final void setFieldPathList(FieldPathListBuilder fieldPathListBuilder) {
        copyOnWrite();
        ItemContainer.setFieldPathList((ItemContainer) this.instance, (FieldPathList) fieldPathListBuilder.build());
    }

    public final void setPayload(PayloadBuilder payloadBuilder) {
        copyOnWrite();
        ItemContainer.setPayload((ItemContainer) this.instance, (Payload) payloadBuilder.build());
    }

    public ItemContainerBuilder(com.google.protobuf.Y_2 defaultInstance) {
        super(defaultInstance);
    }
}
