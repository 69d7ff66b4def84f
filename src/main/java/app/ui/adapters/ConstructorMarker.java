package app.ui.adapters;

// Marker class for synthetic constructor
public class ConstructorMarker {}
