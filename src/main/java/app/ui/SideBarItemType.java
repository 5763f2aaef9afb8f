/*
 * Names the three kinds of sidebar entry: Category, InfoModule and RetailStore.
 */
package app.ui;

public enum SideBarItemType {
    Category,
    InfoModule,
    RetailStore
}
