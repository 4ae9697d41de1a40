package app.section;

/**
 * The view model of a section's header, held by a section's binding (app.databinding.SectionBinding);
 * nothing reads a member of it.
 */
public class SectionHeaderViewModel {
}
