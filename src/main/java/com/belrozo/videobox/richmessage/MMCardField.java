/*
 * Models one key/value field of a rich message card, read from a Gson JsonObject by fromJson and
 * written back through a streaming JsonWriter by write. The nested style and extracted messages
 * delegate to MessageStyle and ExtractedMessage for their own parsing and writing. Any
 * extracted-message list stored through fromJson or setExtractedMessages is first passed to
 * MarkdownUtils.prepareMessages. The expanded and highlighted flags are view state that is neither
 * read from nor written to JSON.
 */
package com.belrozo.videobox.richmessage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;
import com.belrozo.videobox.markdown.MarkdownUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MMCardField {
  private boolean editable;
  
  /**
   * Stays null unless the JSON had an extracted_messages array; write treats null and empty lists
   * differently.
   */
  private List<ExtractedMessage> extractedMessages;
  
  private boolean expanded;
  
  private String event;
  
  private boolean highlighted;
  
  private boolean isName;
  
  /**
   * Serialized under the JSON name short, not isShort.
   */
  private boolean isShort;
  
  private String key;
  
  private String link;
  
  private boolean markdown;
  
  private MessageStyle style;
  
  private String value;
  
  /**
   * Null string and style fields are left out entirely, while the four boolean flags are always
   * written, so a default field writes
   * {"short":false,"isName":false,"editable":false,"markdown":false}.
   */
  public final void write(JsonWriter writer) throws IOException {
    writer.beginObject();
    if (this.key != null)
      writer.name("key").value(this.key); 
    if (this.value != null)
      writer.name("value").value(this.value); 
    if (this.style != null) {
      writer.name("style");
      this.style.write(writer);
    } 
    if (this.link != null)
      writer.name("link").value(this.link); 
    writer.name("short").value(this.isShort);
    writer.name("isName").value(this.isName);
    writer.name("editable").value(this.editable);
    if (this.event != null)
      writer.name("event").value(this.event); 
    writer.name("markdown").value(this.markdown);
    // A null list omits the key, while an empty list writes extracted_messages as [].
    if (this.extractedMessages != null) {
      writer.name("extracted_messages");
      writer.beginArray();
      Iterator<ExtractedMessage> iterator = this.extractedMessages.iterator();
      while (iterator.hasNext()) {
        ExtractedMessage extractedMessage = iterator.next();
        extractedMessage.write(writer);
      } 
      writer.endArray();
    } 
    writer.endObject();
  }
  
  /**
   * Returns null only for a null argument. Otherwise each known key is copied when present and of
   * the expected JSON kind, and anything else keeps the default: {"key":{}} leaves key null, and
   * {"short":"x"} parses with isShort false because Gson's getAsBoolean on a string primitive
   * parses it as a boolean.
   */
  public static MMCardField fromJson(JsonObject jsonObject) {
    if (jsonObject == null)
      return null; 
    MMCardField field = new MMCardField();
    if (jsonObject.has("key")) {
      JsonElement jsonElement = jsonObject.get("key");
      // A numeric primitive is accepted and stored as its text, so 5 becomes "5"; a JSON null is
      // not a primitive and is skipped.
      if (jsonElement.isJsonPrimitive())
        field.key = jsonElement.getAsString(); 
    } 
    if (jsonObject.has("value")) {
      JsonElement jsonElement = jsonObject.get("value");
      if (jsonElement.isJsonPrimitive())
        field.value = jsonElement.getAsString(); 
    } 
    if (jsonObject.has("style")) {
      JsonElement jsonElement = jsonObject.get("style");
      if (jsonElement.isJsonObject())
        field.style = MessageStyle.fromJson(jsonElement.getAsJsonObject()); 
    } 
    if (jsonObject.has("link")) {
      JsonElement jsonElement = jsonObject.get("link");
      if (jsonElement.isJsonPrimitive())
        field.link = jsonElement.getAsString(); 
    } 
    if (jsonObject.has("isName")) {
      JsonElement jsonElement = jsonObject.get("isName");
      if (jsonElement.isJsonPrimitive())
        field.isName = jsonElement.getAsBoolean(); 
    } 
    if (jsonObject.has("editable")) {
      JsonElement jsonElement = jsonObject.get("editable");
      if (jsonElement.isJsonPrimitive())
        field.editable = jsonElement.getAsBoolean(); 
    } 
    if (jsonObject.has("event")) {
      JsonElement jsonElement = jsonObject.get("event");
      if (jsonElement.isJsonPrimitive())
        field.event = jsonElement.getAsString(); 
    } 
    if (jsonObject.has("short")) {
      JsonElement jsonElement = jsonObject.get("short");
      if (jsonElement.isJsonPrimitive())
        field.isShort = jsonElement.getAsBoolean(); 
    } 
    if (jsonObject.has("markdown")) {
      JsonElement jsonElement = jsonObject.get("markdown");
      if (jsonElement.isJsonPrimitive())
        field.markdown = jsonElement.getAsBoolean(); 
    } 
    if (jsonObject.has("extracted_messages")) {
      JsonElement jsonElement = jsonObject.get("extracted_messages");
      if (jsonElement.isJsonArray()) {
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        ArrayList<ExtractedMessage> messages = new ArrayList();
        // Elements that are not objects, or that ExtractedMessage.fromJson turns into null, are
        // dropped, so the list can be shorter than the array.
        for (int index = 0; index < jsonArray.size(); index++) {
          jsonElement = jsonArray.get(index);
          if (jsonElement.isJsonObject()) {
            ExtractedMessage extractedMessage = ExtractedMessage.fromJson(jsonElement.getAsJsonObject());
            if (extractedMessage != null)
              messages.add(extractedMessage); 
          } 
        } 
        // The list is prepared before being stored, as setExtractedMessages also does, so readers
        // of extractedMessages see prepared messages.
        MarkdownUtils.prepareMessages(messages);
        field.extractedMessages = messages;
      } 
    } 
    return field;
  }
  
  public final String getKey() {
    return this.key;
  }
  
  private void setKey(String key) {
    this.key = key;
  }
  
  public final String getValue() {
    return this.value;
  }
  
  private void setValue(String value) {
    this.value = value;
  }
  
  public final MessageStyle getStyle() {
    return this.style;
  }
  
  private void setStyle(MessageStyle style) {
    this.style = style;
  }
  
  public final String getLink() {
    return this.link;
  }
  
  private void setLink(String link) {
    this.link = link;
  }
  
  public final boolean isName() {
    return this.isName;
  }
  
  public final boolean isEditable() {
    return this.editable;
  }
  
  private void setEditable(boolean editable) {
    this.editable = editable;
  }
  
  private void setIsName(boolean isName) {
    this.isName = isName;
  }
  
  private String getEvent() {
    return this.event;
  }
  
  private void setEvent(String event) {
    this.event = event;
  }
  
  public final boolean isShort() {
    return this.isShort;
  }
  
  private void setShort(boolean isShort) {
    this.isShort = isShort;
  }
  
  private boolean isMarkdown() {
    return this.markdown;
  }
  
  private void setMarkdown(boolean markdown) {
    this.markdown = markdown;
  }
  
  /**
   * Returns the stored list itself, or null when no extracted_messages array was parsed.
   */
  public final List<ExtractedMessage> getExtractedMessages() {
    return this.extractedMessages;
  }
  
  private void setExtractedMessages(List<ExtractedMessage> list) {
    MarkdownUtils.prepareMessages(list);
    this.extractedMessages = list;
  }
  
  public final boolean isExpanded() {
    return this.expanded;
  }
  
  /**
   * One-way: nothing in this class sets expanded back to false.
   */
  public final void markExpanded() {
    this.expanded = true;
  }
  
  public final boolean isHighlighted() {
    return this.highlighted;
  }
  
  public final void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }
}
