package android.support.v4.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment (shrunk name android.support.v4.a.i), with the
 * members this app calls. Each framework callback hands on to the short-named method, whose
 * default calls the framework's own.
 */
public class i extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    /** onCreateOptionsMenu */
    public void a(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final void onResume() {
        t();
    }

    /** onResume */
    public void t() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        u();
    }

    /** onPause */
    public void u() {
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        e(outState);
    }

    /** onSaveInstanceState */
    public void e(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onStop() {
        f();
    }

    /** onStop */
    public void f() {
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        g();
    }

    /** onDestroyView */
    public void g() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        v();
    }

    /** onDestroy */
    public void v() {
        super.onDestroy();
    }

    /** getActivity */
    public final j k() {
        return (j) getActivity();
    }

    /** getContext */
    public final Context j() {
        return getContext();
    }

    /** setHasOptionsMenu */
    public final void d(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** getString */
    public final String a(int resId) {
        return getString(resId);
    }
}
